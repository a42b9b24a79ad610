package com.calsadex.physicslayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int bounds = 2130968793;
        public static final int boundsSize = 2130968794;
        public static final int fling = 2130969324;
        public static final int gravityX = 2130969389;
        public static final int gravityY = 2130969390;
        public static final int layout_bodyType = 2130969579;
        public static final int layout_circleRadius = 2130969580;
        public static final int layout_density = 2130969629;
        public static final int layout_fixedRotation = 2130969633;
        public static final int layout_friction = 2130969634;
        public static final int layout_restitution = 2130969646;
        public static final int layout_shape = 2130969650;
        public static final int physics = 2130969970;
        public static final int pixelsPerMeter = 2130969996;
        public static final int positionIterations = 2130970012;
        public static final int velocityIterations = 2130970715;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int physics_layout_dp_per_meter;

        static {
            physics_layout_dp_per_meter = 2131166463;
        }

        private dimen() {
        }
    }

    public static final class id {
        public static final int circle = 2131296732;
        public static final int dynamic = 2131297040;
        public static final int kinematic = 2131297852;
        public static final int physics_layout_body_tag;
        public static final int physics_layout_bound_bottom;
        public static final int physics_layout_bound_left;
        public static final int physics_layout_bound_right;
        public static final int physics_layout_bound_top;
        public static final int physics_layout_config_tag;
        public static final int rectangle = 2131298658;
        public static final int statik = 2131299129;

        static {
            physics_layout_body_tag = 2131298493;
            physics_layout_bound_bottom = 2131298494;
            physics_layout_bound_left = 2131298495;
            physics_layout_bound_right = 2131298496;
            physics_layout_bound_top = 2131298497;
            physics_layout_config_tag = 2131298498;
        }

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] Physics_Layout;
        public static final int Physics_Layout_layout_bodyType;
        public static final int Physics_Layout_layout_circleRadius;
        public static final int Physics_Layout_layout_density;
        public static final int Physics_Layout_layout_fixedRotation;
        public static final int Physics_Layout_layout_friction;
        public static final int Physics_Layout_layout_restitution;
        public static final int Physics_Layout_layout_shape;
        public static final int[] Physics;
        public static final int Physics_bounds;
        public static final int Physics_boundsSize;
        public static final int Physics_fling;
        public static final int Physics_gravityX;
        public static final int Physics_gravityY;
        public static final int Physics_physics;
        public static final int Physics_pixelsPerMeter;
        public static final int Physics_positionIterations;
        public static final int Physics_velocityIterations;

        static {
            Physics_Layout_layout_bodyType = 0;
            Physics_Layout_layout_circleRadius = 1;
            Physics_Layout_layout_density = 2;
            Physics_Layout_layout_fixedRotation = 3;
            Physics_Layout_layout_friction = 4;
            Physics_Layout_layout_restitution = 5;
            Physics_Layout_layout_shape = 6;
            int physicsAttrs[] = {
                R.attr.bounds,
                R.attr.boundsSize,
                R.attr.fling,
                R.attr.gravityX,
                R.attr.gravityY,
                R.attr.physics,
                R.attr.pixelsPerMeter,
                R.attr.positionIterations,
                R.attr.velocityIterations
            };
            Physics = physicsAttrs;
            Physics_bounds = 0;
            Physics_boundsSize = 1;
            Physics_fling = 2;
            Physics_gravityX = 3;
            Physics_gravityY = 4;
            Physics_physics = 5;
            Physics_pixelsPerMeter = 6;
            Physics_positionIterations = 7;
            Physics_velocityIterations = 8;
            int layoutAttrs[] = {
                R.attr.layout_bodyType,
                R.attr.layout_circleRadius,
                R.attr.layout_density,
                R.attr.layout_fixedRotation,
                R.attr.layout_friction,
                R.attr.layout_restitution,
                R.attr.layout_shape
            };
            Physics_Layout = layoutAttrs;
        }

        private styleable() {
        }
    }
}
