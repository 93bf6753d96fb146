// Stand-in for firebase-components' ComponentRegistrar (Firebase is not served).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
