// Stand-in for firebase-components' ComponentRegistrarProcessor.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarVisitor {
    List c(ComponentRegistrar registrar);
}
