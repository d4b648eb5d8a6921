package unnamed;

import java.io.Serializable;

/**
 * Stand-in for kotlin.Result as this project's code calls it: the published class has these
 * members only under names Java cannot call (constructor-impl, box-impl, ...). It lives beside its
 * callers rather than in package kotlin, where it would hide the class that kotlin-stdlib's own
 * code (coroutines among it) needs. A value is held as it is, or as a {@link Failure} when it is an
 * exception.
 */
public final class Result<T> implements Serializable {
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    public Object unbox_impl() {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Failure;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Result && java.util.Objects.equals(value, ((Result) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value instanceof Failure ? value.toString() : "Success(" + value + ")";
    }

    /** A failed result's payload. */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && java.util.Objects.equals(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(exception);
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
