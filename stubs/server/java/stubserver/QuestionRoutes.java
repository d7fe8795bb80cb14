package stubserver;

/**
 * Questions, answers and videos (issue #6).
 */
class QuestionRoutes {

    static void register(StubServer s) {
    }
}
