/*
 * Immutable holder pairing a primary controller with a secondary controller.
 */
package unnamed;

public final class ControllerPair {
	
   public final PrimaryController first;
   public final SecondaryController second;

   public ControllerPair(PrimaryController first, SecondaryController second) {
		super();
         this.first = first;
      this.second = second;
   }
}
