// Stand-in server for the app's backend (not the real one): a request that can't be satisfied.
package standin.server;

/**
 * Thrown by a handler (or a helper it calls) when the request can't be satisfied; the server sends
 * the refusal's answer. Two forms, chosen by how the calling screen reads the answer:
 * <ul>
 * <li>{@link #refuse}: HTTP 200 with {@code success:false} and the message, for screens that read
 * isSuccess() and show getMes() themselves (login, SMS code, my info ...);</li>
 * <li>{@link #badRequest}, {@link #notFound}, {@link #forbidden}: an HTTP error status with the
 * envelope as its body, which the app's callback turns into getRequestErrorBaseJsonBean() and
 * responseError() (by default a toast of the message); for screens that use the data without
 * checking the success flag.</li>
 * </ul>
 */
public class Refusal extends RuntimeException {

    private final Answer answer;

    public Refusal(Answer answer) {
        super(answer.message());
        this.answer = answer;
    }

    /** HTTP 200, success false, with the message. */
    public static Refusal refuse(String message) {
        return new Refusal(Answer.refuse(message));
    }

    /** HTTP 400 (a field missing or malformed). */
    public static Refusal badRequest(String message) {
        return new Refusal(Answer.error(400, message));
    }

    /** HTTP 403 (not allowed, e.g. a licence or credential grant). */
    public static Refusal forbidden(String message) {
        return new Refusal(Answer.error(403, message));
    }

    /** HTTP 404 (an unknown id). */
    public static Refusal notFound(String message) {
        return new Refusal(Answer.error(404, message));
    }

    public Answer answer() {
        return answer;
    }
}
