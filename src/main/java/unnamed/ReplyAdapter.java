package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The sign-in plugin's reply callback: sends a call's Result to Dart as pigeon's list form. */
public final class ReplyAdapter implements Function1, MessageReply {
    public final MessageReply reply;
    /** The basic message channel's handler and the engine's reply, for the reply to one incoming message. */
    public MsalAuthChannelHandler owner;
    public ReplySink sink;

    public ReplyAdapter(MessageReply reply, byte kind) {
        this.reply = reply;
    }

    public ReplyAdapter(MsalAuthChannelHandler owner, ReplySink sink) {
        this.reply = null;
        this.owner = owner;
        this.sink = sink;
    }

    @Override
    public void reply(Object message) {
        send(message);
    }

    /** Answers the message: encoded with the owner channel's codec for the engine, else as it is. */
    public void send(Object message) {
        if (sink != null) {
            sink.reply(((MessageChannelRef) owner.target).codec.encode(message));
        } else {
            reply.reply(message);
        }
    }

    @Override
    public Object invoke(Object result) {
        Object value = ((Result) result).unbox_impl();
        if (!Result.isFailure_impl(value)) {
            reply.reply(Lists.listOf(new Object[]{null}));
            return Unit.INSTANCE;
        }
        Throwable t = ((Result.Failure) value).exception;
        reply.reply(ErrorCodecUtil.wrapError(t));
        return Unit.INSTANCE;
    }
}
