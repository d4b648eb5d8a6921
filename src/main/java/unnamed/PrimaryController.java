package unnamed;

/** The first of the two controllers ControllerPair holds. */
public interface PrimaryController {
}
