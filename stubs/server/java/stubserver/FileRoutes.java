package stubserver;

/**
 * Uploaded files: stored in memory by their path and served back under /files/.
 */
class FileRoutes {

    static void register(StubServer s) {
        s.get("files/{path}", c -> {
            byte[] bytes = s.store.files.get(c.path("path"));
            if (bytes == null) return new StubServer.Raw(404, "text/plain", new byte[0]);
            return new StubServer.Raw(200, "application/octet-stream", bytes);
        });
    }
}
