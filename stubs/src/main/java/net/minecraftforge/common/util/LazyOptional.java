// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;
import javax.annotation.Nullable;

/** A value made on first use. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    @Nullable private final NonNullSupplier<T> supplier;
    @Nullable private T value;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public Optional<T> resolve() {
        // No lock and no invalidated state here; the loader's LazyOptional syncs the first resolve
        // and returns empty after invalidate.
        if (value == null && supplier != null) value = Objects.requireNonNull(supplier.get(), "Supplier returned null");
        return Optional.ofNullable(value);
    }

    public boolean isPresent() { return resolve().isPresent(); }

    public void ifPresent(NonNullConsumer<? super T> consumer) { resolve().ifPresent(consumer::accept); }
}
