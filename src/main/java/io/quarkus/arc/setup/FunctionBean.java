/*
 * Adapts a creation function into a bean the container can resolve. Its types, qualifiers and
 * Singleton scope answer lookups; create wraps the container's creational context in a synthetic
 * one with two empty maps and applies the function; get defers to the active Singleton context,
 * which calls create when it holds no instance yet.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Singleton;

/**
 * A singleton bean of the given types and qualifier, whose instance the given function creates on
 * first use.
 */
class FunctionBean<T> implements InjectableBean<T> {

    private final String identifier;
    private final Set<Annotation> qualifiers;
    private final Function<SyntheticCreationalContext<?>, ?> creator;
    private final Class<?> beanClass;
    private final Set<Type> types;

    FunctionBean(String identifier, Annotation qualifier, Function<SyntheticCreationalContext<?>, ?> creator,
            Class<?>... types) {
        this.identifier = identifier;
        // Every bean also carries @Any; Set.of rejects duplicates, so passing Any itself as the
        // qualifier throws IllegalArgumentException.
        this.qualifiers = Set.of(qualifier, Any.Literal.INSTANCE);
        this.creator = creator;
        // types needs at least one entry; with none, this index throws
        // ArrayIndexOutOfBoundsException.
        this.beanClass = types[0];
        this.types = new HashSet<>(List.of(types));
        // Object is added as the implicit supertype of every bean; the HashSet absorbs it if the
        // caller already listed Object.
        this.types.add(Object.class);
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T create(CreationalContext<T> creationalContext) {
        // The cast is unchecked because T is erased, so a function returning the wrong type fails
        // only where the caller uses the instance.
        return (T) creator.apply(new SyntheticCreationalContextImpl<>(creationalContext, Map.of(), Map.of()));
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
