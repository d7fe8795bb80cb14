package stubserver;

/**
 * Events: types, lists, registration, payment, invoices, check-in (issue #8).
 */
class ActionRoutes {

    static void register(StubServer s) {
    }
}
