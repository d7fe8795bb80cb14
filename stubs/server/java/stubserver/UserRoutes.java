package stubserver;

/**
 * The user centre: profile, my content, follows, account settings (issue #10).
 */
class UserRoutes {

    static void register(StubServer s) {
    }
}
