// Stand-in server for the app's backend (not the real one): the handler of one endpoint.
package standin.server;

/**
 * Answers one request. A handler returns the answer, or throws a {@link Refusal} when the request
 * can't be satisfied; a null answer is sent as an empty success envelope.
 */
public interface Handler {

    Answer handle(Request request);
}
