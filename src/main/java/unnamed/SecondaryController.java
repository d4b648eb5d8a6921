package unnamed;

/** The second of the two controllers ControllerPair holds. */
public interface SecondaryController {
}
