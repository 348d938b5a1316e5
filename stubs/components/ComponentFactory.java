// Stand-in for Firebase's ComponentFactory: builds a component from the container.
package components;

import registry.ComponentContext;

public interface ComponentFactory {
    Object create(ComponentContext container);
}
