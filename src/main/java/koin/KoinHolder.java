package koin;

import org.koin.core.Koin;

/**
 * Gives access to the {@link Koin} instance.
 */
public interface KoinHolder {

    /**
     * Implementers supply the Koin container that callers resolve their dependencies from.
     */
    Koin getKoin();

}
