package unnamed;

/** Stand-in for media3's MediaCodecUtil.getAlternativeCodecMimeType: the MIME type a format can also be decoded as. */
public final class TargetNames {
    private TargetNames() {
    }

    public static String qualifiedName(MatchTarget target) {
        return "audio/eac3-joc".equals(target.name) ? "audio/eac3" : null;
    }
}
