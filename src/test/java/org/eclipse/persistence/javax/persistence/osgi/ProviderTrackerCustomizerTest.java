/*
 * Starts a real Felix framework, runs EclipseLink's Activator on its system bundle context, and
 * follows the activator's provider list through registration, unregistration and modification of
 * PersistenceProvider services. The first assertion makes sure the tracker customizer under test
 * is the project's class rather than the jar's. A temporary cache directory is created for the
 * framework and deleted in finally, after the framework has stopped.
 */
package org.eclipse.persistence.javax.persistence.osgi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.spi.PersistenceProvider;
import javax.persistence.spi.PersistenceUnitInfo;
import javax.persistence.spi.ProviderUtil;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceRegistration;

/** EclipseLink's Activator, started on a real Felix framework, tracks providers through the project's customizer. */
public class ProviderTrackerCustomizerTest {

	@Test
	public void providersFollowTheServiceRegistry() throws Exception {
		// the project's compiled class, not the one inside the javax.persistence jar
		assertFalse(ProviderTrackerCustomizer.class.getProtectionDomain().getCodeSource().getLocation()
				.getPath().endsWith(".jar"));

		// A fresh storage directory, cleaned on first init, so no bundles cached by another run
		// are loaded.
		File cache = Files.createTempDirectory("felix-cache").toFile();
		Map<String, Object> config = new HashMap<String, Object>();
		config.put(Constants.FRAMEWORK_STORAGE, cache.getAbsolutePath());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Felix felix = new Felix(config);
		try {
			felix.start();
			BundleContext ctx = felix.getBundleContext();
			// Not installed as a bundle: the activator is created here and given the framework's
			// own context.
			Activator activator = new Activator();
			activator.start(ctx);

			PersistenceProvider a = provider(), b = provider();
			ServiceRegistration regA = ctx.registerService(PersistenceProvider.class.getName(), a, name("a"));
			// OSGi delivers registration events to service listeners synchronously, so the
			// activator's list can be checked right after registerService returns.
			ServiceRegistration regB = ctx.registerService(PersistenceProvider.class.getName(), b, name("b"));
			assertEquals(2, activator.getPersistenceProviders().size());
			assertTrue(activator.getPersistenceProviders().containsAll(Arrays.asList(a, b)));

			regA.unregister();
			// Unregistering a removes only that provider.
			assertEquals(Collections.singletonList(b), activator.getPersistenceProviders());

			Hashtable<String, Object> modified = name("b");
			// setProperties replaces every property, so the name is put again along with the new
			// ranking; the change reaches the tracker as a modification.
			modified.put(Constants.SERVICE_RANKING, 1);
			regB.setProperties(modified);
			// A modified provider stays tracked.
			assertEquals(Collections.singletonList(b), activator.getPersistenceProviders());

			// Stopped while the framework is still running, before the finally block shuts it
			// down.
			activator.stop(ctx);
		} finally {
			felix.stop();
			// Waits up to ten seconds so the cache files are closed before they are deleted.
			felix.waitForStop(10000);
			// Reverse order lists children before their directories, so each directory is already
			// empty when it is deleted.
			Files.walk(cache.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
					.forEach(File::delete);
		}
	}

	private static PersistenceProvider provider() {
		// Every method returns null; the tests only compare provider identity.
		return new PersistenceProvider() {
			public EntityManagerFactory createEntityManagerFactory(String unit, Map map) {
				return null;
			}

			public EntityManagerFactory createContainerEntityManagerFactory(PersistenceUnitInfo info, Map map) {
				return null;
			}

			public ProviderUtil getProviderUtil() {
				return null;
			}
		};
	}

	private static Hashtable<String, Object> name(String name) {
		Hashtable<String, Object> props = new Hashtable<String, Object>();
		// The provider interface name serves as the property key, and the value tells the
		// registrations apart.
		props.put(PersistenceProvider.class.getName(), name);
		return props;
	}
}
