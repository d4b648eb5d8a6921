package unnamed;

import java.io.IOException;

/** Stand-in for media3's MediaSourceEventListener: load and format events of a media period. */
public interface ReplyListener {
    /**
     * All abstract here, while media3 gives these methods empty default bodies.
     */
    void onSuccessReply(int windowIndex, ResponseFactory periodId, ReplyInfo mediaLoadData);

    void onErrorReply(int windowIndex, ResponseFactory periodId, ReplyInfo mediaLoadData);

    void onResultReply(int windowIndex, ResponseFactory periodId, ReplyData loadEventInfo, ReplyInfo mediaLoadData);

    void onRequestReply(int windowIndex, ResponseFactory periodId, ReplyData loadEventInfo, ReplyInfo mediaLoadData);

    void onDataReply(int windowIndex, ResponseFactory periodId, ReplyData loadEventInfo, ReplyInfo mediaLoadData);

    void onStreamError(int windowIndex, ResponseFactory periodId, ReplyData loadEventInfo, ReplyInfo mediaLoadData,
            IOException error, boolean wasCanceled);
}
