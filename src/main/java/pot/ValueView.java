/*
 * A base view that also exposes an integer value through getValue.
 */
package pot;

public interface ValueView<E extends law.BaseEntity> extends escape.BaseView<E> {
	int getValue();
	
}
