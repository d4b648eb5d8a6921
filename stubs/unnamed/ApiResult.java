package unnamed;

/** Stand-in for Play services' Result, as ResultCallback receives it. */
public interface ApiResult {
}
