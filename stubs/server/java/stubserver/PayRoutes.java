package stubserver;

/**
 * Points, orders, payment, membership, talent pool (issue #11).
 */
class PayRoutes {

    static void register(StubServer s) {
    }
}
