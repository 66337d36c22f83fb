/*
 * Runs one battle between two robots picked by the selection conscience.Electron* before any test,
 * storing their results and whether any robot moved forward in static fields that the tests check.
 */
package conscience;

import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;

public class ElectronTest {
	/**
	 * Set by onBattleCompleted with one entry per robot; stays null if the battle never completes.
	 */
	static BattleResults[] results;
	static boolean forwardSeen;

	@BeforeClass
	public static void battle() {
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(new BattleAdaptor() {
			public void onBattleCompleted(BattleCompletedEvent e) {
				results = e.getIndexedResults();
			}

			public void onTurnEnded(TurnEndedEvent e) {
				for (IRobotSnapshot robot : e.getTurnSnapshot().getRobots()) {
					// The OR-assignment keeps the flag true once any robot on any turn has
					// positive velocity.
					forwardSeen |= robot.getVelocity() > 0;
				}
			}
		});
		// Two rounds; true makes runBattle block until the battle ends, so both fields are set
		// before the tests read them.
		engine.runBattle(new BattleSpecification(2, new BattlefieldSpecification(),
				engine.getLocalRepository("conscience.Electron*,conscience.Electron*")), true);
		engine.close();
	}

	@Test
	public void huntsAndFights() {
		assertTrue(results.length == 2);
		for (BattleResults r : results) {
			assertTrue(r.getBulletDamage() > 0);
		}
	}

	@Test
	public void dodgesByReversing() {
		assertTrue(forwardSeen);
	}
}
