/*
 * A background thread that waits 30 ticks of 100 ms, about three seconds, then hides
 * main.waitDialog; an interrupted sleep just moves on to the next tick.
 */
package ValvaLia;

final class SplashHider extends Thread {

    // constructor
    SplashHider(Main main) {
        this.main = main;
    }

    // overridden methods

    @Override
    public final void run() {
    	for (int i = 0; i < tickCount; ++i) {
    		try {
    			Thread.sleep(100L);
    		} catch (Exception e) {}
        }
        main.waitDialog.setVisible(false);
    }

    // private fields

    private Main main;
    private int tickCount = 30;

}
