/*
 * Holds the car briefing's texts as fields fixed at construction by one boolean. It also holds the
 * locale that BriefingItem.timeText formats start times with. The flag itself is kept so
 * countLabel can build its suffix at call time.
 */
package unnamed;

import java.util.Locale;

/** The car briefing's wording: English, or Spanish for every other language. */
public final class BriefingStrings {
    public final Locale locale;
    public final String defaultStatus;
    public final String missingConfigStatus;
    public final String errorStatus;
    public final String refreshLabel;
    public final String briefingTitle;
    public final String upcomingTitle;
    public final String nowTitle;
    public final String untitled;
    private final boolean english;

    public BriefingStrings(boolean english) {
        this.english = english;
        // The locale affects only time formatting in BriefingItem.timeText, so Spanish wording
        // also gets Spanish time formatting.
        this.locale = english ? Locale.US : Locale.forLanguageTag("es-ES");
        this.defaultStatus = english ? "Waiting for your briefing" : "Esperando tu resumen";
        this.missingConfigStatus = english ? "Sign in on your phone to see your briefing"
                : "Inicia sesión en tu teléfono para ver tu resumen";
        this.errorStatus = english ? "Couldn't load your briefing" : "No se pudo cargar tu resumen";
        this.refreshLabel = english ? "Refresh" : "Actualizar";
        this.briefingTitle = english ? "Your briefing" : "Tu resumen";
        this.upcomingTitle = english ? "Upcoming" : "Próximos";
        this.nowTitle = english ? "Now" : "Ahora";
        this.untitled = english ? "Untitled" : "Sin título";
    }

    /** The row telling how many items the list leaves out, e.g. "+2 more". */
    public CharSequence countLabel(int count) {
        // For 2 this gives "+2 more" or "+2 más". The suffix never changes with the number, so 1
        // gives "+1 more".
        return "+" + count + (english ? " more" : " más");
    }
}
