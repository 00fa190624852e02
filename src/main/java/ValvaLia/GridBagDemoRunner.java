/*
 * Runnable whose run only calls GridBagLayoutDemo.createAndShowGUI, so that call can be handed
 * around as a task.
 */
package ValvaLia;

final class GridBagDemoRunner implements Runnable
{
    public final void run(){ GridBagLayoutDemo.createAndShowGUI(); }       
}
