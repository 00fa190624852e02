/*
 * Accepts only file names ending in lowercase ".cfg"; the directory is ignored and the test is
 * case-sensitive, so "a.cfg" passes while "A.CFG" is rejected.
 */
package ValvaLia;

import java.io.File;
import java.io.FilenameFilter;

final class ConfigFileFilter implements FilenameFilter {

    ConfigFileFilter( final GatewayManager ow ) {
    }

    @Override
    public final boolean accept( final File dir, final String fileName ) {

        return fileName.endsWith( ".cfg" );

    }

}
