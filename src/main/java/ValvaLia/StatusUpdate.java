package ValvaLia;

/** Runnable that updates the status panel with a new USB port address. */
final class StatusUpdate implements Runnable {

    private String    portAddress;
    private PollThread poller;

    StatusUpdate(PollThread poller, String portAddress) {
        this.poller    = poller;
        this.portAddress = portAddress;
    }

    @Override
    public final void run() {
        poller.owner.owner.setPortName(portAddress);
    }
}
