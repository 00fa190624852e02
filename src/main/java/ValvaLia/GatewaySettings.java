/*
 * Plain data holder for one gateway: its text fields, 128 IntTriple slots left null, and 16 group
 * names that default to "Group 1" through "Group 16".
 */
package ValvaLia;

final class GatewaySettings
{
    String gatewayName, 
    ipAddress,
    port,
    username,
    password,
    layoutFile,
    description;
    IntTriple[] entries;
    String[] groupNames;
    
    public GatewaySettings()
    {
        entries = new IntTriple[128];
        groupNames = new String[16];
        for (int i = 0; i < 16; i++) {
            groupNames[i] = "Group " + String.valueOf(i + 1);
        }
    }
}
