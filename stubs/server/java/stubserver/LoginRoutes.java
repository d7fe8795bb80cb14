package stubserver;

/**
 * Log in, registration, password reset and the member profile (issue #4).
 */
class LoginRoutes {

    static void register(StubServer s) {
    }
}
