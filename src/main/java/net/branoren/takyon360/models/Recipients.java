/*
 * Groups a message's recipients into an array of Members and an array of Group entries, each
 * replaced whole by its setter.
 */
package net.branoren.takyon360.models;

public class Recipients {



        private Members[] Members;
        public Members[] getMembers() {
            return this.Members;
        }

        public void setMembers(Members[] Members) {
            this.Members = Members;
        }




        private Group[] Group ;
        public Group[] getGroup() {
            return this.Group;
        }

        public void setGroup(Group[] Group) {
            this.Group = Group;
        }


}
