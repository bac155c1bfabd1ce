package ilog.views.sdm.model;

import java.beans.PropertyDescriptor;

/**
 * Stand-in for the diagram library's JavaBean model (a renderer, not rebuilt): only the members
 * the client calls. Properties are really set on the beans; no diagram listens, so the
 * fire methods tell no one.
 */
public abstract class IlvJavaBeanSDMModel {

	private String idProperty;

	public void setIDProperty(String property) {
		idProperty = property;
	}

	public void addObject(Object object, Object parent, Object before) {
		addObjectImpl(object, parent, before);
	}

	protected abstract void addObjectImpl(Object object, Object parent, Object before);

	public abstract void removeObject(Object object);

	/**
	 * Set a bean property through its setter.
	 */
	public void setObjectProperty(Object object, String property, Object value) {
		try {
			new PropertyDescriptor(property, object.getClass()).getWriteMethod().invoke(object, value);
		} catch(ReflectiveOperationException | java.beans.IntrospectionException e) {
			throw new IllegalArgumentException(property, e);
		}
	}

	public void fireObjectAdded(Object object) {
	}

	public void fireObjectRemoved(Object object) {
	}

	public void fireDataChanged(Object object) {
	}
}
