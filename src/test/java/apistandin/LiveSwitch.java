package apistandin;

/** Test code: sets the state that the API stand-in's live-room remote switch answers, in its memory. */
public final class LiveSwitch {
    private LiveSwitch() {
    }

    public static void setState(ApiStandIn server, int state) {
        synchronized (server) {
            server.live.liveSwitch.addProperty("state", state);
        }
    }
}
