package unnamed;

/** Stand-in for Play services' TaskCompletionSource: the task a remote call completes. */
public class TaskCompletion {
}
