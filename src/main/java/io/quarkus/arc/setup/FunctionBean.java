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
    private final Annotation qualifier;
    private final Function<SyntheticCreationalContext<?>, ?> creator;
    private final Class<?>[] types;

    FunctionBean(String identifier, Annotation qualifier, Function<SyntheticCreationalContext<?>, ?> creator,
            Class<?>... types) {
        this.identifier = identifier;
        this.qualifier = qualifier;
        this.creator = creator;
        this.types = types;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Set<Type> getTypes() {
        final Set<Type> beanTypes = new HashSet<>(List.of(types));
        beanTypes.add(Object.class);
        return beanTypes;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return Set.of(qualifier, Any.Literal.INSTANCE);
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return types[0];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T create(CreationalContext<T> creationalContext) {
        return (T) creator.apply(new SyntheticCreationalContextImpl<>(creationalContext, Map.of(), Map.of()));
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
