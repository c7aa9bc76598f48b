package kotlin.e;

/**
 * The owner of a callable: a class or a package.
 */
public interface c {
}
