// Stand-in server for the app's backend (not the real one): one area of endpoints (account, home ...).
package standin.server;

/**
 * A group of endpoints of one area of the app. Every class of this package whose name ends in
 * "Routes" and that implements Area (public, with a public constructor without arguments) is
 * found when the server starts and registers its routes, so a new area is one new class.
 */
public interface Area {

    /**
     * Registers the area's routes on the router. Handlers reach the data, the users and the other
     * stores through the server.
     */
    void register(Router router, StandInServer server);
}
