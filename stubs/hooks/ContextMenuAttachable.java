// Stand-in for a FastAdapter context-menu event hook.
package hooks;

public interface ContextMenuAttachable extends Attachable {
}
