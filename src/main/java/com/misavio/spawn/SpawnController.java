/*
 * Keeps the count of each configured mob type in a level at its limit by spawning mobs directly,
 * and also answers per-name spawn permission and per-category cap lookups. forceSpawnToLimits
 * reads the limits from MisaVio.getConfig on every call and counts existing mobs of each type. It
 * passes any shortfall either to trySpawnPhantoms, which places phantoms above players who have
 * gone long enough without rest, or to tryNaturalSpawn. tryNaturalSpawn samples positions around
 * random players and filters them through canSpawn (biome, block and light rules) before
 * spawnMobAt creates, finalizes and adds the mob. The only state held here is one shared Random.
 * getEntityType and countMobsOfType are linear scans used by both the spawning path and
 * shouldAllowSpawn.
 */
package com.misavio.spawn;

import com.misavio.MisaVio;
import com.misavio.config.MisaVioConfig;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Controls mob spawning based on configured limits.
 * Works by directly spawning mobs until limits are satisfied.
 */
public class SpawnController {
    /**
     * One Random is shared by every static method here. It is created without a seed, so spawn
     * positions differ between runs.
     */
    private static final Random RANDOM = new Random();
    
    /**
     * Ensures that mob limits are satisfied by actively spawning mobs.
     */
    public static void forceSpawnToLimits(net.minecraft.class_3218 level) {
        // The config is fetched on each call and no copy is kept in this class, so changed limits
        // apply on the next cycle.
        MisaVioConfig config = MisaVio.getConfig();
        Map<String, Integer> limits = config.getAllMobLimits();
        
        // With no limits configured, nothing is counted or spawned.
        if (limits.isEmpty()) {
            return;
        }
        
        // Get all players for spawn location calculations
        List<net.minecraft.class_3222> players = level.method_18456();
        // Both spawn paths place mobs relative to players, and tryNaturalSpawn picks a player with
        // nextInt(players.size()), which throws on a bound of zero; returning here avoids that.
        if (players.isEmpty()) {
            return;
        }
        
        for (Map.Entry<String, Integer> entry : limits.entrySet()) {
            String mobName = entry.getKey();
            int limit = entry.getValue();
            
            // Only positive limits are actively filled. This matches shouldAllowSpawn, where 0
            // blocks spawning and a negative value allows it without a limit.
            if (limit <= 0) {
                continue; // Skip disabled or unlimited mobs
            }
            
            // Find entity type
            net.minecraft.class_1299<?> entityType = getEntityType(mobName);
            // A name with no matching registered type is ignored instead of ending the whole
            // cycle.
            if (entityType == null) {
                continue;
            }
            
            // Count current mobs
            int currentCount = countMobsOfType(level, entityType);
            // Example: a limit of 30 with 12 present gives needed 18. With 35 present, needed is
            // -5 and the entry is skipped, because nothing here removes surplus mobs.
            int needed = limit - currentCount;
            
            if (needed <= 0) {
                continue; // Limit satisfied
            }
            
            // Special handling for phantoms - they need to spawn above players
            if (mobName.equals("phantom")) {
                // Phantoms receive the uncapped shortfall, but trySpawnPhantoms makes at most one
                // attempt per player per call.
                trySpawnPhantoms(level, players, needed);
            } else {
                // Try to spawn more mobs
                tryNaturalSpawn(level, entityType, players, Math.min(needed, 50)); // Cap at 50 per cycle
            }
        }
    }
    
    /**
     * Attempts to spawn mobs at random positions around players.
     */
    private static void tryNaturalSpawn(net.minecraft.class_3218 level, net.minecraft.class_1299<?> entityType, List<net.minecraft.class_3222> players, int needed) {
        // spawned counts only mobs actually added to the level, so the loop runs until needed
        // succeed or the attempts run out.
        int spawned = 0;
        // With the cap of 50 from forceSpawnToLimits, this allows at most 1000 attempts per type
        // per cycle. Many attempts can be rejected by the chunk, distance and spawn checks, so
        // reaching needed is not guaranteed.
        int attempts = needed * 20; // Multiple attempts per needed mob
        
        for (int i = 0; i < attempts && spawned < needed; i++) {
            // Pick a random player
            net.minecraft.class_3222 player = players.get(RANDOM.nextInt(players.size()));
            net.minecraft.class_2338 playerPos = player.method_24515();
            
            // Pick a random chunk within 8 chunks of the player
            int chunkX = (playerPos.method_10263() >> 4) + RANDOM.nextInt(17) - 8;
            // Shifting right by 4 turns a block coordinate into a chunk coordinate, and
            // nextInt(17) - 8 adds an offset from -8 to 8. For a player at x = 100 (chunk 6),
            // chunkX falls in -2..14; chunkZ is chosen the same way.
            int chunkZ = (playerPos.method_10260() >> 4) + RANDOM.nextInt(17) - 8;
            
            // Check if chunk is loaded (avoid triggering chunk generation)
            if (!level.method_8393(chunkX, chunkZ)) {
                // An attempt that lands on an unloaded chunk still counts against attempts, so
                // players next to unloaded areas get fewer successful spawns per cycle.
                continue;
            }
            
            // chunkX << 4 is the chunk's first block coordinate and nextInt(16) picks one of its
            // 16 columns, so chunk 6 gives x from 96 to 111.
            int x = (chunkX << 4) + RANDOM.nextInt(16);
            int z = (chunkZ << 4) + RANDOM.nextInt(16);
            
            // Get surface Y
            int surfaceY = level.method_8624(net.minecraft.class_2902.class_2903.field_13202, x, z);
            
            // Pick a random Y between the minimum Y and surface
            int minY = level.method_31607(); // World minimum Y (e.g. -64, supports negative coords)
            // Example: minY -64 and surfaceY 70 give range 135, so y runs from -64 to 70
            // inclusive. Math.max keeps nextInt's bound at least 1 even if surfaceY is below minY.
            int range = Math.max(1, surfaceY - minY + 1);
            int y = minY + RANDOM.nextInt(range);
            
            net.minecraft.class_2338 pos = new net.minecraft.class_2338(x, y, z);
            
            // Keep spawns between 24 and 128 blocks from the player
            double distanceSq = playerPos.method_10262(pos);
            // Squared distance is compared with the squared bounds 576 and 16384, which avoids
            // taking a square root.
            if (distanceSq < 24 * 24 || distanceSq > 128 * 128) {
                continue;
            }
            
            // Check if spawn conditions are met
            if (canSpawn(level, entityType, pos)) {
                // A position that passes canSpawn can still fail in spawnMobAt. The attempt is
                // then used up without being counted.
                if (spawnMobAt(level, entityType, pos)) {
                    spawned++;
                }
            }
        }
    }
    
    /**
     * Checks if a mob can spawn at the given position.
     * Uses block, light and biome-specific checks.
     */
    private static boolean canSpawn(net.minecraft.class_3218 level, net.minecraft.class_1299<?> entityType, net.minecraft.class_2338 pos) {
        // The three block states are read once and shared, so canSpawnInBiome and the land checks
        // judge the same positions: the block below, the spawn block and the block above.
        net.minecraft.class_2680 blockBelow = level.method_8320(pos.method_10074());
        net.minecraft.class_2680 blockAt = level.method_8320(pos);
        net.minecraft.class_2680 blockAbove = level.method_8320(pos.method_10084());
        
        net.minecraft.class_6880<net.minecraft.class_1959> biomeHolder = level.method_23753(pos);
        
        // The name comes from the type's registry key, so it is compared with the same strings
        // that getEntityType matches and that canSpawnInBiome switches on.
        String mobName = net.minecraft.class_1299.method_5890(entityType).method_12832();
        net.minecraft.class_1311 category = entityType.method_5891();
        
        // First check biome-specific spawning rules
        if (!canSpawnInBiome(mobName, biomeHolder, pos, blockBelow, blockAt)) {
            // Biome rules run first, so mobs ruled out by location are rejected before any block
            // or light checks.
            return false;
        }
        
        // Water-based mobs
        boolean isAquatic = category == net.minecraft.class_1311.field_6300 || // WATER_CREATURE
                           category == net.minecraft.class_1311.field_24460 || // WATER_AMBIENT
                           category == net.minecraft.class_1311.field_30092 || // UNDERGROUND_WATER_CREATURE
                           category == net.minecraft.class_1311.field_34447;   // AXOLOTLS
        
        // Passive vs hostile spawning differences
        boolean isPassive = category == net.minecraft.class_1311.field_6294;
        // A category that is neither passive nor hostile skips both light checks further down.
        boolean isHostile = category == net.minecraft.class_1311.field_6302;
        
        // Aquatic categories only need water fluid in the spawn block; the block below and the
        // space above are not checked for them.
        if (isAquatic) {
            // Aquatic mobs spawn in water
            if (!blockAt.method_26227().method_15767(net.minecraft.class_3486.field_15517)) {
                return false;
            }
        } else {
            // Land mobs
            // Check for valid spawning block (proper ground spawning)
            if (!blockBelow.method_51367()) {
                return false;
            }
            
            // Check specific block requirements
            if (!isValidSpawnBlock(blockBelow)) {
                return false;
            }
            
            // Need air space for entity
            if (!blockAt.method_26215() && !blockAt.method_26227().method_15767(net.minecraft.class_3486.field_15517)) {
                // The spawn block may be air or water, so land mobs can pass this test while
                // standing in water. Many cases in canSpawnInBiome still reject them through their
                // inWater test.
                return false;
            }
            
            // Check entity height clearance
            if (entityType.method_17686() > 1.0f && !blockAbove.method_26215()) {
                // Only types whose method_17686 value exceeds 1.0 need the block above to pass
                // method_26215. A type at 0.9 passes whatever block is above it.
                return false;
            }
        }
        
        // Hostile mob light level check
        if (isHostile && level.method_22339(pos) > 7) {
            // Hostile mobs pass only at light 0 to 7, and the passive check below needs 9 or more,
            // so a light value of exactly 8 rejects both kinds.
            return false;
        }
        
        // Passive mob light level check (need more light)
        if (isPassive && level.method_22339(pos) < 9) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Checks if a block is valid for mob spawning.
     */
    private static boolean isValidSpawnBlock(net.minecraft.class_2680 blockState) {
        // Blocks mobs may not spawn on
        if (blockState.method_27852(net.minecraft.class_2246.field_10503)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_9988)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_10539)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_10335)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_10098)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_10035)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_28673)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_28674)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_37551)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_42731)) return false;
        
        if (blockState.method_27852(net.minecraft.class_2246.field_10033)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_10285)) return false;
        
        if (blockState.method_27852(net.minecraft.class_2246.field_10295)) return false;
        
        if (blockState.method_27852(net.minecraft.class_2246.field_10225)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_10384)) return false;
        if (blockState.method_27852(net.minecraft.class_2246.field_10499)) return false;
        
        // This is a denylist: any block state not matched above is accepted. It runs only for land
        // mobs, after the method_51367 check on the same block in canSpawn.
        return true;
    }
    
    /**
     * Checks if a mob should spawn in a specific biome.
     */
    private static boolean canSpawnInBiome(String mobName, net.minecraft.class_6880<net.minecraft.class_1959> biome, 
                                           net.minecraft.class_2338 pos, net.minecraft.class_2680 blockBelow, net.minecraft.class_2680 blockAt) {
        // Check if in specific biomes
        boolean isDesert = biome.method_40225(net.minecraft.class_1972.field_9424);
        // isCold matches six specific biome keys through method_40225. Several later flags use
        // method_40220 tag checks instead, so a biome counts as cold only if it is one of those
        // six keys.
        boolean isCold = biome.method_40225(net.minecraft.class_1972.field_9463) || 
                        biome.method_40225(net.minecraft.class_1972.field_9435) ||
                        biome.method_40225(net.minecraft.class_1972.field_9418) ||
                        biome.method_40225(net.minecraft.class_1972.field_35117) ||
                        biome.method_40225(net.minecraft.class_1972.field_9454) ||
                        biome.method_40225(net.minecraft.class_1972.field_9453);
        
        // Use biome tags for checking
        boolean isOcean = biome.method_40220(net.minecraft.class_6908.field_36509);
        boolean isRiver = biome.method_40220(net.minecraft.class_6908.field_36511);
        boolean isBeach = biome.method_40220(net.minecraft.class_6908.field_36510);
        boolean isSwamp = biome.method_40225(net.minecraft.class_1972.field_9471) || 
         biome.method_40225(net.minecraft.class_1972.field_38748);
        boolean isMushroomFields = biome.method_40225(net.minecraft.class_1972.field_9462);
        boolean isNether = biome.method_40220(net.minecraft.class_6908.field_36518);
        boolean isEnd = biome.method_40220(net.minecraft.class_6908.field_37394);
        boolean isSoulSandValley = biome.method_40225(net.minecraft.class_1972.field_22076);
        boolean isCrimsonForest = biome.method_40225(net.minecraft.class_1972.field_22077);
        boolean isNetherWastes = biome.method_40225(net.minecraft.class_1972.field_9461);
        boolean isBasaltDeltas = biome.method_40225(net.minecraft.class_1972.field_23859);
        boolean isDripstone = biome.method_40225(net.minecraft.class_1972.field_28107);
        boolean isLushCaves = biome.method_40225(net.minecraft.class_1972.field_29218);
        boolean isJungle = biome.method_40220(net.minecraft.class_6908.field_36516);
        boolean isForest = biome.method_40220(net.minecraft.class_6908.field_36517);
        boolean isTaiga = biome.method_40220(net.minecraft.class_6908.field_36515);
        boolean isSavanna = biome.method_40220(net.minecraft.class_6908.field_37392);
        boolean isBadlands = biome.method_40220(net.minecraft.class_6908.field_36513);
        boolean isPlains = biome.method_40225(net.minecraft.class_1972.field_9451) || 
                          biome.method_40225(net.minecraft.class_1972.field_9455) || 
                          biome.method_40225(net.minecraft.class_1972.field_34470);
        boolean isMountain = biome.method_40220(net.minecraft.class_6908.field_36512);
        boolean isCherryGrove = biome.method_40225(net.minecraft.class_1972.field_42720);
        
        // inWater looks at the fluid in the spawn block itself, not the block below.
        boolean inWater = blockAt.method_26227().method_15767(net.minecraft.class_3486.field_15517);
        boolean onGrass = blockBelow.method_27852(net.minecraft.class_2246.field_10219);
        boolean onSand = blockBelow.method_27852(net.minecraft.class_2246.field_10102) || 
                        blockBelow.method_27852(net.minecraft.class_2246.field_10534);
        boolean onDirt = blockBelow.method_27852(net.minecraft.class_2246.field_10566) || 
                        blockBelow.method_27852(net.minecraft.class_2246.field_10253) ||
                        blockBelow.method_27852(net.minecraft.class_2246.field_10520);
        // onSpawnable covers grass and the three dirt-like checks. Sand is tracked separately and
        // used only for turtles.
        boolean onSpawnable = onGrass || onDirt;
        
        // Only mooshrooms spawn in mushroom fields
        if (isMushroomFields && !mobName.equals("mooshroom")) {
            // This guard runs before the switch, so in mushroom fields every name except mooshroom
            // is refused, including water mobs and names the switch would otherwise allow.
            return false;
        }
        
        // Cases that return false can never pass canSpawn, so tryNaturalSpawn never places them
        // even when a limit asks for them. Unlisted names fall to the default, which accepts any
        // position outside the nether and end tags that is not in water.
        return switch (mobName) {
            // === HOSTILE MOBS ===
            case "zombie" -> !isDesert && !isCold && !isNether && !isEnd && !inWater;
            case "husk" -> isDesert && !inWater; // Only in desert biomes
            case "drowned" -> inWater && (isOcean || isRiver || isSwamp || isBeach);
            case "stray" -> isCold && !isNether && !isEnd && !inWater; // Only in cold biomes
            case "skeleton" -> !isCold && !isNether && !isEnd && !isSoulSandValley && !inWater;
            case "wither_skeleton" -> isNether && !inWater;
            case "creeper", "spider" -> !isNether && !isEnd && !inWater;
            // Height limits in these cases use the position's method_10264 value, the same
            // coordinate spawnMobAt uses as y. A cave spider at y 49 passes and one at y 50 fails.
            case "cave_spider" -> !isNether && !isEnd && !inWater && pos.method_10264() < 50; // Underground only
            case "enderman" -> !inWater; // Can spawn anywhere on land
            case "endermite" -> isEnd && !inWater;
            // Slimes pass anywhere in a swamp outside water; elsewhere they pass only below y 40.
            case "slime" -> !inWater && (isSwamp || pos.method_10264() < 40);
            case "magma_cube" -> isNether;
            case "ghast" -> isNether && (isSoulSandValley || isNetherWastes || isBasaltDeltas);
            case "blaze" -> isNether;
            case "piglin" -> isNether && (isCrimsonForest || isNetherWastes);
            case "piglin_brute" -> false;
            case "zoglin" -> false;
            case "zombified_piglin" -> isNether;
            case "hoglin" -> isNether && isCrimsonForest; // Crimson forest only
            case "strider" -> isNether;
            case "phantom" -> !isNether && !isEnd && !inWater;
            case "witch" -> (isSwamp || (!isNether && !isEnd)) && !inWater;
            case "pillager" -> !isNether && !isEnd && !isOcean && !inWater;
            case "vindicator", "evoker", "vex", "ravager", "illusioner" -> false;
            case "guardian" -> inWater && isOcean;
            case "elder_guardian" -> false;
            case "shulker" -> false;
            case "warden" -> false;
            case "silverfish" -> !isNether && !isEnd && !inWater && pos.method_10264() < 60;
            case "bogged" -> (isSwamp || isDripstone || isLushCaves) && !inWater;
            case "zombie_villager" -> !isDesert && !isCold && !isNether && !isEnd && !inWater;
            case "breeze" -> false;
            
            // === PASSIVE/ANIMAL MOBS ===
            case "pig", "cow", "sheep" -> !isNether && !isEnd && !inWater && onSpawnable && !isOcean && !isDesert && !isBadlands;
            // Chickens differ from pigs, cows and sheep only in being allowed in badlands.
            case "chicken" -> !isNether && !isEnd && !inWater && onSpawnable && !isOcean && !isDesert;
            case "horse", "donkey" -> !isNether && !isEnd && !inWater && onSpawnable && (isPlains || isSavanna);
            case "mule" -> false;
            case "cat", "sniffer", "allay" -> false;
            case "llama", "trader_llama" -> !isNether && !isEnd && !inWater && onSpawnable && (isSavanna || isMountain);
            // Rabbits do not need onSpawnable, so a desert position on sand can pass.
            case "rabbit" -> !isNether && !isEnd && !inWater && (isDesert || isCold || isForest || isPlains || isCherryGrove);
            case "fox" -> !isNether && !isEnd && !inWater && onSpawnable && (isTaiga || isCold);
            case "wolf" -> !isNether && !isEnd && !inWater && onSpawnable && (isForest || isTaiga || isCold);
            case "ocelot" -> !isNether && !isEnd && !inWater && onSpawnable && isJungle;
            case "parrot" -> !isNether && !isEnd && !inWater && isJungle;
            case "panda" -> !isNether && !isEnd && !inWater && onSpawnable && isJungle;
            case "polar_bear" -> !isNether && !isEnd && isCold && onSpawnable;
            case "mooshroom" -> isMushroomFields && onSpawnable && !inWater;
            case "goat" -> !isNether && !isEnd && !inWater && isMountain;
            case "frog" -> !isNether && !isEnd && (isSwamp || isJungle || isBeach);
            case "camel" -> !isNether && !isEnd && !inWater && isDesert;
            case "bee" -> !isNether && !isEnd && !inWater && onSpawnable && (isPlains || isForest || isCherryGrove);
            case "turtle" -> !isNether && !isEnd && isBeach && onSand;
            case "villager", "wandering_trader", "iron_golem", "snow_golem" -> false;
            
            // === WATER MOBS ===
            case "cod" -> inWater && (isOcean || isRiver) && !biome.method_40225(net.minecraft.class_1972.field_9408);
            case "salmon" -> inWater && (isRiver || isCold || biome.method_40225(net.minecraft.class_1972.field_9467));
            case "pufferfish" -> inWater && biome.method_40225(net.minecraft.class_1972.field_9408);
            case "tropical_fish" -> inWater && (biome.method_40225(net.minecraft.class_1972.field_9408) || 
                                               biome.method_40225(net.minecraft.class_1972.field_9441) || 
                                               isLushCaves);
            case "squid" -> inWater && (isOcean || isRiver);
            // Glow squid depend only on water and on a height below y 30, with no biome condition.
            case "glow_squid" -> inWater && pos.method_10264() < 30;
            case "dolphin" -> inWater && isOcean && !isCold;
            case "axolotl" -> inWater && isLushCaves;
            case "tadpole" -> inWater && (isSwamp || isJungle);
            
            // === AMBIENT ===
            case "bat" -> !isNether && !isEnd && !inWater && pos.method_10264() < 63; // Below sea level
            
            // === DEFAULT ===
            default -> !isNether && !isEnd && !inWater;
        };
    }
    
    /**
     * Spawns a mob at the given position.
     */
    private static boolean spawnMobAt(net.minecraft.class_3218 level, net.minecraft.class_1299<?> entityType, net.minecraft.class_2338 pos) {
        // Any exception during creation, positioning or finalizing is caught and reported as
        // false, so a failing type costs only an attempt instead of ending the cycle.
        try {
            net.minecraft.class_1297 entity = entityType.method_5883(level);
            // A result of method_5883 that is not a class_1308 cannot be finalized below and
            // counts as a failure. A null result also fails this instanceof test.
            if (!(entity instanceof net.minecraft.class_1308 mob)) {
                return false;
            }
            
            // Adding 0.5 centres the mob horizontally in the block, while y stays at the block's
            // base.
            mob.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            
            // Finalize spawn with (level, difficulty, spawnType, spawnData)
            net.minecraft.class_1266 difficulty = level.method_8404(pos);
            // Finalizing happens before method_8649 adds the mob. It uses the value for pos from
            // method_8404, the same class_3730 field as the phantom path, and null spawn data.
            mob.method_5943(level, difficulty, net.minecraft.class_3730.field_16459, null);
            
            // Add the entity to the world
            return level.method_8649(mob);
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Attempts to spawn phantoms above players.
     */
    public static void trySpawnPhantoms(net.minecraft.class_3218 level, List<net.minecraft.class_3222> players, int needed) {
        // Each player gets at most one phantom attempt per call, so needed acts only as an upper
        // bound on how many succeed.
        for (net.minecraft.class_3222 player : players) {
            // The method_8407 value does not depend on the player. When it equals
            // class_1267.field_5801, every iteration is skipped and nothing spawns.
            if (level.method_8407() == net.minecraft.class_1267.field_5801) {
                continue;
            }
            
            int timeSinceRest = player.method_14248().method_15025(
                net.minecraft.class_3468.field_15419.method_14956(net.minecraft.class_3468.field_15429)
            );
            // This is integer division by 24000: 72000 gives 3 and passes, while 71999 gives 2 and
            // that player is skipped.
            int nights = timeSinceRest / 24000;
            
            if (nights < 3) {
                continue;
            }
            
            // Spawn phantom 20-34 blocks above and up to 20 blocks around player
            net.minecraft.class_2338 playerPos = player.method_24515();
            int x = playerPos.method_10263() + RANDOM.nextInt(41) - 20;
            int z = playerPos.method_10260() + RANDOM.nextInt(41) - 20;
            // The x and z offsets run from -20 to 20, and the height offset from 20 to 34 above
            // the player's block position.
            int y = playerPos.method_10264() + 20 + RANDOM.nextInt(15);
            
            net.minecraft.class_2338 spawnPos = new net.minecraft.class_2338(x, y, z);
            
            // Only the single chosen block is tested. If it fails, this player is skipped without
            // another try.
            if (!level.method_8320(spawnPos).method_26215()) {
                continue;
            }
            
            net.minecraft.class_1297 phantom = net.minecraft.class_1299.field_6078.method_5883(level);
            if (phantom instanceof net.minecraft.class_1308 mob) {
                mob.method_5814(x + 0.5, y, z + 0.5);
                mob.method_5943(level, level.method_8404(spawnPos), net.minecraft.class_3730.field_16459, null);
                // Because && short-circuits, needed is decremented only after a successful add.
                // Once it reaches zero, the method returns without visiting the remaining players.
                if (level.method_8649(mob) && --needed <= 0) {
                    return;
                }
            }
        }
    }
    
    /**
     * Counts mobs of a specific type.
     */
    private static int countMobsOfType(net.minecraft.class_3218 level, net.minecraft.class_1299<?> type) {
        int count = 0;
        // Every entity from method_27909 is visited and compared with type by reference. The cost
        // grows with the total entity count, and forceSpawnToLimits repeats the scan once per
        // configured type.
        for (net.minecraft.class_1297 entity : level.method_27909()) {
            if (entity.method_5864() == type) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Gets the entity type for a given mob name.
     */
    public static net.minecraft.class_1299<?> getEntityType(String mobName) {
        // The registry is scanned in order, and the first type whose key string from method_12832
        // equals the lowercased name is returned. "Zombie" and "zombie" therefore resolve to the
        // same type, and null means no match.
        for (net.minecraft.class_1299<?> type : net.minecraft.class_7923.field_41177) {
            if (net.minecraft.class_1299.method_5890(type).method_12832().equals(mobName.toLowerCase())) {
                return type;
            }
        }
        return null;
    }
    
    /**
     * Returns the configured mob cap for a category.
     */
    public static int getModifiedMobCap(String category, int originalCap) {
        // Lowercasing lets "MONSTER" and "monster" reach the same getMobCap lookup.
        return MisaVio.getConfig().getMobCap(category.toLowerCase());
    }
    
    /**
     * Called to check if a specific mob should be allowed to spawn.
     */
    public static boolean shouldAllowSpawn(net.minecraft.class_3218 level, String mobName) {
        MisaVioConfig config = MisaVio.getConfig();
        // After lowercasing, hasMobLimit, getMobLimit and getEntityType below all receive the same
        // spelling.
        mobName = mobName.toLowerCase();
        
        // If no specific limit set, allow spawning
        if (!config.hasMobLimit(mobName)) {
            return true;
        }
        
        int limit = config.getMobLimit(mobName);
        
        // Limit of 0 means completely disabled
        if (limit == 0) {
            return false;
        }
        
        // Negative limit means unlimited
        if (limit < 0) {
            return true;
        }
        
        // Check current count
        net.minecraft.class_1299<?> entityType = getEntityType(mobName);
        if (entityType != null) {
            int currentCount = countMobsOfType(level, entityType);
            // Example: a limit of 5 with 5 mobs counted returns false, and with 4 counted returns
            // true.
            return currentCount < limit;
        }
        
        // A positive limit whose name matches no registered type allows spawning, so an unknown
        // name in the config never blocks a spawn.
        return true;
    }
}
