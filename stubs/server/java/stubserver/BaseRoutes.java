package stubserver;

/**
 * The base library's own calls: feedback, logs, account and payment logic (issue #13).
 */
class BaseRoutes {

    static void register(StubServer s) {
    }
}
