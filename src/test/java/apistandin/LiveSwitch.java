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

    /** From now on counts the switch's answers, each taken at the state of its moment, so a test can wait for one. */
    public static AtomicInteger countAnswers(final ApiStandIn server) {
        final AtomicInteger answers = new AtomicInteger();
        server.on("/jklive/swtich.php", r -> {
            synchronized (server) {
                ApiStandIn.Reply reply = ApiStandIn.Reply.json(server.live.liveSwitch);
                answers.incrementAndGet();
                return reply;
            }
        });
        return answers;
    }
}
