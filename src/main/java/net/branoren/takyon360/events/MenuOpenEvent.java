package net.branoren.takyon360.events;

/**
 * Asks MainActivity to open the drawer entry with the given menu item id.
 */
public class MenuOpenEvent {

    public static class Success {
        private final int menuItemId;

        public Success(int menuItemId) {
            this.menuItemId = menuItemId;
        }

        public int getMenuItemId() {
            return menuItemId;
        }
    }
}
