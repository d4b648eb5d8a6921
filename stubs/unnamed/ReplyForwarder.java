package unnamed;

/** Stand-in for a pigeon Result callback (map form); its members are called on the implementing class. */
public interface ReplyForwarder {
}
