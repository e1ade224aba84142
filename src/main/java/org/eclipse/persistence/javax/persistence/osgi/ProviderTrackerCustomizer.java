/*
 * Forwards OSGi service tracker events for tracked references to the Activator given at
 * construction, which adds and removes providers.
 */
package org.eclipse.persistence.javax.persistence.osgi;

import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * This is an OSGi ServiceTracker Customizer which will track Persistence Provider activation
 * and deactivation.
 */
public class ProviderTrackerCustomizer implements ServiceTrackerCustomizer{
	private Activator activator;

	public ProviderTrackerCustomizer(Activator activator){
		this.activator = activator;
	}
	
	public Object addingService(ServiceReference reference) {
		return getActivator().addProvider(reference);
	}

	protected Activator getActivator() {
		return activator;
	}

	/**
	 * A modification is handled as removal followed by re-addition; the object that addingService
	 * returns is discarded here.
	 */
	public void modifiedService(ServiceReference reference, Object service) {
		removedService(reference, service);
		addingService(reference);
	}

	public void removedService(ServiceReference reference, Object service) {
		getActivator().removeProvider(reference);
	}

}
