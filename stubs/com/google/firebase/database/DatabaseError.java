// Stand-in for Firebase's DatabaseError: a refused read.
package com.google.firebase.database;

public class DatabaseError {
}
