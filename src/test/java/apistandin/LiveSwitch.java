package apistandin;

import java.util.concurrent.atomic.AtomicInteger;

/** Test code: sets the state that the API stand-in's live-room remote switch answers, in its memory. */
public final class LiveSwitch {
    private LiveSwitch() {
    }

    public static void setState(ApiStandIn server, int state) {
        synchronized (server) {
            server.live.liveSwitch.addProperty("state", state);
        }
    }

    /** From now on counts the answers of the stand-in's switch (one at a time, each at the state of its moment), so a test can wait for one. */
    public static AtomicInteger countAnswers(final ApiStandIn server) {
        final AtomicInteger answers = new AtomicInteger();
        final ApiStandIn.Handler registered = server.routes.get("/jklive/swtich.php");
        server.on("/jklive/swtich.php", r -> {
            answers.incrementAndGet();
            return registered.handle(r);
        });
        return answers;
    }
}
