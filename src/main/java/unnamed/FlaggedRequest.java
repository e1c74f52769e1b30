package unnamed;

public final class FlaggedRequest extends ProtoRequest {
    private IntStringMap body;

    public FlaggedRequest(BlobElement element, UpdateCacheCallback callback) {
        super(element, callback);
        this.body = element.getBody();
    }

    // Sets property 13 on the request body before the request goes out
    @Override
    public final boolean execute() {
        // This mutates the element's own body, so key 13 stays set on the element afterwards.
        this.body.putInt(13, 1);
        return super.execute();
    }

    @Override
    public final void onResponse(BaseResponse response) {
    }
}
