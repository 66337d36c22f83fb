/*
 * Circles the scanned enemy while firing at full power on every scan. The radar sweeps in run
 * until a scan arrives, then onScannedRobot sets body, gun and radar turns together; the static
 * forward flag chooses ahead or back and is flipped on any bullet, robot or wall hit.
 */
package conscience;

import robocode.AdvancedRobot;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class Electron extends AdvancedRobot {
	static boolean forward;

	public void run() {
		while (true) {
			// Keeps sweeping until a scan lets onScannedRobot steer the radar.
			turnRadarRight(45);
		}
	}

	public void onScannedRobot(ScannedRobotEvent e) {
		double absBearing = e.getBearingRadians() + getHeadingRadians();
		// Holds the bearing relative to this robot's heading, not an absolute one.
		double enemyAbsBearing = e.getBearingRadians();
		double enemyDistance = e.getDistance(), enemyVelocity = e.getVelocity();
		// Turn angle that makes the robot circle around the enemy
		double en = enemyAbsBearing + Math.asin(114.59155902616466 / enemyDistance);
		// At distance 229.18 the ratio is 0.5, giving bearing plus π/6; below 114.59 the ratio
		// exceeds 1, asin returns NaN, and this branch inverts the ratio.
		if (Double.isNaN(en)) {
			en = -Math.asin(enemyDistance / 114.59155902616466) - enemyAbsBearing;
		}
		if (forward) {
			setAhead(20);
			if (enemyAbsBearing > 0) {
				// Mirrors en about the bearing, so bearing+0.52 becomes bearing-0.52.
				en = enemyAbsBearing + enemyAbsBearing - en;
			}
			setTurnRightRadians(Utils.normalRelativeAngle(en));
		} else {
			setBack(20);
			if (enemyAbsBearing < 0) {
				en = enemyAbsBearing + enemyAbsBearing - en;
			}
			// Adds π because the rear leads when backing up.
			setTurnRightRadians(Utils.normalRelativeAngle(en + Math.PI));
		}
		// Leads the aim by the enemy's lateral velocity times 0.09.
		setTurnGunRightRadians(Utils.normalRelativeAngle(absBearing - getGunHeadingRadians()) + enemyVelocity * Math.sin(e.getHeadingRadians() - enemyAbsBearing - getHeadingRadians()) * .09);  // Gun, lock!
		// Overshooting by 2.1 keeps the radar sweeping back across the enemy.
		setTurnRadarRightRadians(Utils.normalRelativeAngle(absBearing - getRadarHeadingRadians()) * 2.1); 
		setFire(3);
	}	

	public void reverseDirection() {
		forward = !forward;
	}

	public void onHitByBullet(HitByBulletEvent e) {
		reverseDirection();
	}

	public void onHitRobot(HitRobotEvent e) {
		reverseDirection();
	}

	public void onHitWall(HitWallEvent e) {
		reverseDirection();
	}
}
