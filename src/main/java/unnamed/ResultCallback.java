/*
 * A callback that receives an ApiResult through a single onResult method.
 */
package unnamed;

public interface ResultCallback {

    void onResult(ApiResult result);
}
