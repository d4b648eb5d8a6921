package unnamed;

/** Stand-in for a pigeon Result callback (list form); its members are called on the implementing class. */
public interface ChannelComponent {
}
