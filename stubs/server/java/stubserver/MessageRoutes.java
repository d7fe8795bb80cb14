package stubserver;

/**
 * Messages and the SignalR hub (issue #12).
 */
class MessageRoutes {

    static void register(StubServer s) {
    }
}
