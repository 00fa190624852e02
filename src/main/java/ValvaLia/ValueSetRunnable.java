/*
 * Runnable that sets the owner's progress bar to a value fixed at construction.
 */
package ValvaLia;

final class ValueSetRunnable implements Runnable {

    private int value = 0;
    private ScheduleReaderDialog owner;

    ValueSetRunnable( ScheduleReaderDialog ow, final int val ) {

        owner = ow;
        value = val;

    }

    @Override
    public final void run() {

        owner.progressBar.setValue ( value );

    }

}
