package com.evdanor.itb.common.db;

/**
 * Manual migration instances, one per version step going by the class names. They are created
 * once, when this class loads.
 */
public abstract class MigrationHelper {
   public static final MigrationHelper$MIGRATION_1_2$1 migration12 = new MigrationHelper$MIGRATION_1_2$1();
   public static final MigrationHelper$MIGRATION_2_3$1 migration23 = new MigrationHelper$MIGRATION_2_3$1();
   public static final MigrationHelper$MIGRATION_3_4$1 migration34 = new MigrationHelper$MIGRATION_3_4$1();
   public static final MigrationHelper$MIGRATION_4_5$1 migration45 = new MigrationHelper$MIGRATION_4_5$1();
   public static final MigrationHelper$MIGRATION_5_6$1 migration56 = new MigrationHelper$MIGRATION_5_6$1();
   public static final MigrationHelper$MIGRATION_6_7$1 migration67 = new MigrationHelper$MIGRATION_6_7$1();
   public static final MigrationHelper$MIGRATION_7_8$1 migration78 = new MigrationHelper$MIGRATION_7_8$1();
   public static final MigrationHelper$MIGRATION_8_9$1 migration89 = new MigrationHelper$MIGRATION_8_9$1();
   public static final MigrationHelper$MIGRATION_9_10$1 migration910 = new MigrationHelper$MIGRATION_9_10$1();
   public static final MigrationHelper$MIGRATION_10_11$1 migration1011 = new MigrationHelper$MIGRATION_10_11$1();
   public static final MigrationHelper$MIGRATION_11_12$1 migration1112 = new MigrationHelper$MIGRATION_11_12$1();
   public static final MigrationHelper$MIGRATION_12_13$1 migration1213 = new MigrationHelper$MIGRATION_12_13$1();
   public static final MigrationHelper$MIGRATION_13_14$1 migration1314 = new MigrationHelper$MIGRATION_13_14$1();
   public static final MigrationHelper$MIGRATION_14_15$1 migration1415 = new MigrationHelper$MIGRATION_14_15$1();
   public static final MigrationHelper$MIGRATION_15_16$1 migration1516 = new MigrationHelper$MIGRATION_15_16$1();
   public static final MigrationHelper$MIGRATION_16_17$1 migration1617 = new MigrationHelper$MIGRATION_16_17$1();
   public static final MigrationHelper$MIGRATION_17_18$1 migration1718 = new MigrationHelper$MIGRATION_17_18$1();
   public static final MigrationHelper$MIGRATION_18_19$1 migration1819 = new MigrationHelper$MIGRATION_18_19$1();
   public static final MigrationHelper$MIGRATION_19_20$1 migration1920 = new MigrationHelper$MIGRATION_19_20$1();
   public static final MigrationHelper$MIGRATION_20_21$1 migration2021 = new MigrationHelper$MIGRATION_20_21$1();
   public static final MigrationHelper$MIGRATION_21_22$1 migration2122 = new MigrationHelper$MIGRATION_21_22$1();
   public static final MigrationHelper$MIGRATION_22_23$1 migration2223 = new MigrationHelper$MIGRATION_22_23$1();
   public static final MigrationHelper$MIGRATION_23_24$1 migration2324 = new MigrationHelper$MIGRATION_23_24$1();
   public static final MigrationHelper$MIGRATION_24_25$1 migration2425 = new MigrationHelper$MIGRATION_24_25$1();
   public static final MigrationHelper$MIGRATION_25_26$1 migration2526 = new MigrationHelper$MIGRATION_25_26$1();
   public static final MigrationHelper$MIGRATION_26_27$1 migration2627 = new MigrationHelper$MIGRATION_26_27$1();
   public static final MigrationHelper$MIGRATION_27_28$1 migration2728 = new MigrationHelper$MIGRATION_27_28$1();
   /**
    * 28→29, 29→30 and 30→31 are absent here. They come from the auto-migrations in
    * ITrackBitesDB_Impl.getAutoMigrations, which would overlap with any manual step added for
    * them.
    */
   public static final MigrationHelper$MIGRATION_31_32$1 migration3132 = new MigrationHelper$MIGRATION_31_32$1();
   public static final MigrationHelper$MIGRATION_32_33$1 migration3233 = new MigrationHelper$MIGRATION_32_33$1();
   /**
    * 33→34 is absent here and supplied by SchemaMigration variant 3. This is the last step listed.
    */
   public static final MigrationHelper$MIGRATION_34_35$1 migration3435 = new MigrationHelper$MIGRATION_34_35$1();
}
